// Stand-in for the Qiniu short video SDK (com.qiniu.pili.droid.shortvideo): not served here and it
// needs native code. Only what the app calls: a built-in filter is its name.
package com.qiniu.pili.droid.shortvideo;

public class PLBuiltinFilter {

    private final String name;

    public PLBuiltinFilter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
