/*
 * Holds a Handler given to its constructor, a shared static counter and a fixed file path.
 */
package xw.hh.readbook_m0001;

import android.os.Handler;

import java.io.File;

public class Configuration {
	Handler handler;
	public static int chanp = 0;
	File file = new File("/sdcard/llk.dat");
	
	public Configuration(Handler handler){
		this.handler = handler;
	}
}
