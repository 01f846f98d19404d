/*
 * Wraps a single deferred action as a Kotlin Function0: the constructor captures a
 * RemoteRoomClient, nine MutableState references and a mode. Each invoke() forwards all ten
 * captured references, in constructor order, to PanelDefaults.togglePlayback and returns Unit.
 * Nothing is computed or changed here. Whatever togglePlayback reads or writes through those
 * states happens inside that call.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.api.RemoteRoomClient;

public final class ActionDispatcher implements Function0 {
   /**
    * Read only by the switch in invoke. It is the last constructor parameter even though it is
    * declared first here.
    */
   public final int mode;
   /**
    * Passed unchanged as the first argument of togglePlayback.
    */
   public final RemoteRoomClient scope;
   public final MutableState firstState;
   public final MutableState secondState;
   public final MutableState thirdState;
   public final MutableState fourthState;
   public final MutableState fifthState;
   public final MutableState sixthState;
   public final MutableState seventhState;
   public final MutableState eighthState;
   public final MutableState ninthState;

   /**
    * No argument is checked for null here, so a null reference reaches togglePlayback unchanged.
    */
   public ActionDispatcher(RemoteRoomClient scope, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState, MutableState eighthState, MutableState ninthState, int mode) {
      this.mode = mode;
      this.scope = scope;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.fourthState = fourthState;
      this.fifthState = fifthState;
      this.sixthState = sixthState;
      this.seventhState = seventhState;
      this.eighthState = eighthState;
      this.ninthState = ninthState;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Every mode value, including ones not listed, makes the same togglePlayback call with the
      // same arguments. mode does not change what happens, and the result is always Unit.INSTANCE.
      switch(this.mode) {
      case 0:
         // This branch copies the fields into locals before the call, but the call receives the
         // same references that the other branches read straight from the fields.
         RemoteRoomClient scope = this.scope;
         MutableState firstState = this.firstState;
         MutableState secondState = this.secondState;
         MutableState thirdState = this.thirdState;
         MutableState fourthState = this.fourthState;
         MutableState fifthState = this.fifthState;
         MutableState sixthState = this.sixthState;
         MutableState seventhState = this.seventhState;
         MutableState eighthState = this.eighthState;
         MutableState ninthState = this.ninthState;
         PanelDefaults.togglePlayback(scope, firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState, eighthState, ninthState);
         result = Unit.INSTANCE;
         break;
      case 1:
         PanelDefaults.togglePlayback(this.scope, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState);
         result = Unit.INSTANCE;
         break;
      default:
         PanelDefaults.togglePlayback(this.scope, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState);
         result = Unit.INSTANCE;
      }

      // Callers only ever get Unit.INSTANCE back. Any outcome of togglePlayback has to be observed
      // through the shared states or the client.
      return result;
   }
}
