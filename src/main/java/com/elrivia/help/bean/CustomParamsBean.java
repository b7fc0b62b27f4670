package com.elrivia.help.bean;

import java.util.HashMap;

/**
 * The params of a custom chat message (its event's fields), as the chat history carries them.
 */
public class CustomParamsBean extends HashMap<String, String> {
}
