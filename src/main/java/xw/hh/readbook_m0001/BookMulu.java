/*
 * Declares an Activity subclass that adds no fields, layout or behaviour.
 */
package xw.hh.readbook_m0001;

import android.app.Activity;

public class BookMulu extends Activity{

}
