// Stand-in for the Easemob IM SDK's message body base class (in-memory IM). Not the vendor's code.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
