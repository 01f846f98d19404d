/*
 * Handles an integer slider value for effect settings: either the incoming value or the one held
 * in state is combined with the source settings by the mapper, and the result is forwarded to
 * next.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.audio.FxSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderValueHandler implements Function1 {
   public final int kind;
   public final Function1 next;
   public final Function2 mapper;
   public final FxSettings source;
   public final MutableState state;

   public SliderValueHandler(Function1 next, Function2 mapper, FxSettings source, MutableState state, int kind) {
      this.kind = kind;
      this.next = next;
      this.mapper = mapper;
      this.source = source;
      this.state = state;
   }

   @Override
   public Object invoke(Object input) {
      switch(this.kind) {
      case 0:
         Integer value = ((Integer)input).intValue();
         // Kind 0 stores the new value first, so the state and the forwarded settings agree; for
         // example, input 40 sets the state to 40 and passes mapper(source, 40) on.
         this.state.setValue(value);
         Object updated = this.mapper.invoke(this.source, value);
         this.next.invoke(updated);
         return Unit.INSTANCE;
      default:
         // The incoming value is ignored; the value held in the state is applied instead.
         value = ((Integer)input).intValue();
         value = ((Number)this.state.getValue()).intValue();
         Object result = this.mapper.invoke(this.source, value);
         this.next.invoke(result);
         return Unit.INSTANCE;
      }
   }
}
