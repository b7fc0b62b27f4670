// Stand-in for JPush's JPushMessage (result of an alias or tag operation): only the type the app's
// receiver names; the stand-in makes no such operation. Not the vendor's code.
package cn.jpush.android.api;

public class JPushMessage {
}
