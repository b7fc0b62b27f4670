/*
 * Replaces BottomDialog's ready-made dialog (me.shaohui.bottomdialog.BottomDialog). A stand-in
 * written for this project: the app only subclasses it, giving its own layout and bindView.
 */
package me.shaohui.bottomdialog;

public abstract class BottomDialog extends BaseBottomDialog {
}
