package ecom.balancika.com.android_pos.screen.home.fragment.order.entity;

import java.io.Serializable;

/**
 * Element of DetailData's "Options" list. No screen reads its members.
 */
public class Options implements Serializable {
}
