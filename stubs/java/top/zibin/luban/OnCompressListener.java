// Stand-in for top.zibin:Luban 1.1: only the members this app calls.
package top.zibin.luban;

import java.io.File;

/** onSuccess and onError arrive on the main thread. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
