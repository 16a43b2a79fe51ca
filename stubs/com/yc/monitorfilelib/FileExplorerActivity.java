// Stand-in for com.yc.monitorfilelib (the file-explorer debug tool): the library is not served
// here. An empty screen under the same name, so that the debug menu's entry opens something.
package com.yc.monitorfilelib;

import android.app.Activity;

public class FileExplorerActivity extends Activity {
}
