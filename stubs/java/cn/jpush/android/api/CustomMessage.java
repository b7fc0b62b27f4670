// Stand-in for JPush's CustomMessage (a pass-through push message): only the type the app's receiver
// names; the stand-in never receives one. Not the vendor's code.
package cn.jpush.android.api;

public class CustomMessage {
}
