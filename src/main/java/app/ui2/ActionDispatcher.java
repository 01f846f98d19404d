package app.ui2;

/**
 * Zero-argument callback that forwards one scope and nine states to PanelDefaults.togglePlayback.
 */
public final class ActionDispatcher implements K1.a_2 {
   public final int mode;
   public final v1.y_2 scope;
   public final K.c0_2 firstState;
   public final K.c0_2 secondState;
   public final K.c0_2 thirdState;
   public final K.c0_2 fourthState;
   public final K.c0_2 fifthState;
   public final K.c0_2 sixthState;
   public final K.c0_2 seventhState;
   public final K.c0_2 eighthState;
   public final K.c0_2 ninthState;

   /**
    * mode is the last constructor argument. The states are stored positionally and passed on in
    * this exact order, so this order must match togglePlayback's parameter list.
    */
   public ActionDispatcher(v1.y_2 scope, K.c0_2 firstState, K.c0_2 secondState, K.c0_2 thirdState, K.c0_2 fourthState, K.c0_2 fifthState, K.c0_2 sixthState, K.c0_2 seventhState, K.c0_2 eighthState, K.c0_2 ninthState, int mode) {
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
   public final Object c() {
      Object result;
      // Every mode value, including ones not listed, makes the same togglePlayback call with the
      // same arguments. mode does not change what happens, and the result is always y1.m_2.a.
      switch(this.mode) {
      case 0:
         v1.y_2 scope = this.scope;
         K.c0_2 firstState = this.firstState;
         K.c0_2 secondState = this.secondState;
         K.c0_2 thirdState = this.thirdState;
         K.c0_2 fourthState = this.fourthState;
         K.c0_2 fifthState = this.fifthState;
         K.c0_2 sixthState = this.sixthState;
         K.c0_2 seventhState = this.seventhState;
         K.c0_2 eighthState = this.eighthState;
         K.c0_2 ninthState = this.ninthState;
         PanelDefaults.togglePlayback(scope, firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState, eighthState, ninthState);
         result = y1.m_2.a;
         break;
      case 1:
         PanelDefaults.togglePlayback(this.scope, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState);
         result = y1.m_2.a;
         break;
      default:
         PanelDefaults.togglePlayback(this.scope, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState);
         result = y1.m_2.a;
      }

      return result;
   }
}
