package ecom.balancika.com.android_pos.print;

/**
 * ESC/POS command bytes sent to the receipt printer before what they apply to.
 */
public class BytesUtil {

    /**
     * ESC a 1: centre what follows on the paper.
     */
    public static byte[] alignCenter() {
        return new byte[]{0x1B, 0x61, 0x01};
    }
}
