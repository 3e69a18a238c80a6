// Stand-in for the Bmob SDK (its Android native libraries can't load on the JVM host): a failed call.
package cn.bmob.v3.exception;

public class BmobException extends Exception {

    public BmobException(String message) {
        super(message);
    }
}
