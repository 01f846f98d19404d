/*
 * Holds the resume state for a suspended call to MotionSpringController.Companion.animateValue. On
 * resume it stores the result, sets the sign bit of label, and calls animateValue again with this
 * object as the continuation.
 */
package app.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class SlideLayoutContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final MotionSpringController owner;
   public Function1 block;
   public float offset;

   public SlideLayoutContinuation(MotionSpringController owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit leaves the lower bits of label, which hold the resume point,
      // unchanged.
      this.label |= Integer.MIN_VALUE;
      Object outcome = MotionSpringController.Companion.animateValue(this.owner, null, 0.0F, 0.0F, null, this);
      return outcome;
   }
}
