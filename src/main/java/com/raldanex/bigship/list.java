/*
 * An empty list screen that only runs ListActivity's default setup.
 */
package com.raldanex.bigship;

import android.app.ListActivity;
import android.os.Bundle;

public class list extends ListActivity {  
	  
    @Override  
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
    }  
}
