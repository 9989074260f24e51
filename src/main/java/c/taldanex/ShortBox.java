package c.taldanex;

/**
 * Wraps one mutable short so that holders of the same box see each other's updates.
 */
public final class ShortBox {
   public short value;

   public ShortBox(short value) {
      this.value = value;
   }
}
