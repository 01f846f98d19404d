package app.ui2;

public final class SlideLayoutContinuation extends E1.c_2 {
   public Object result;
   public int label;
   public final MotionSpringController owner;
   public K1.c_2 block;
   public float offset;

   public SlideLayoutContinuation(MotionSpringController owner, E1.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object k(Object result) {
      this.result = result;
      // Sets the sign bit of label and re-enters animateValue, passing only this continuation. All
      // other arguments are null or zero.
      this.label |= Integer.MIN_VALUE;
      Object outcome = MotionSpringController.animateValue(this.owner, null, 0.0F, 0.0F, null, this);
      return outcome;
   }
}
