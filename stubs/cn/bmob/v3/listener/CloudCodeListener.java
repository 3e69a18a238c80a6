// Stand-in for the Bmob SDK (its Android native libraries can't load on the JVM host): the answer of a cloud function.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class CloudCodeListener {

    public abstract void done(Object result, BmobException e);
}
