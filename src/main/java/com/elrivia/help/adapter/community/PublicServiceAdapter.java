/*
 * Declares PublicServiceAdapter as an empty class with no members.
 */
package com.elrivia.help.adapter.community;

public class PublicServiceAdapter {
}
