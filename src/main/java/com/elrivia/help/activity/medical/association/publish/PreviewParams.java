/*
 * Holds a title, a type and the rich-editor blocks of a post, and turns the blocks into an HTML
 * fragment for preview. getHtml walks the blocks in order, escaping each value before placing it
 * into one of two paragraph templates.
 */
package com.elrivia.help.activity.medical.association.publish;

import android.text.TextUtils;

import com.elririx.richeditor.model.RichEditorBlock;

import java.io.Serializable;
import java.util.List;

/**
 *  预览数据，可生成预览用的 HTML
 */
public class PreviewParams implements Serializable {

    private int type = 0;

    private String title;

    List<RichEditorBlock> previewBlock;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RichEditorBlock> getPreviewBlock() {
        return previewBlock;
    }

    public void setPreviewBlock(List<RichEditorBlock> previewBlock) {
        this.previewBlock = previewBlock;
    }

    private final String html_text = "<p>%s</p>";

    /**
     * The doubled percent sign becomes a single literal % after String.format, giving width:100%.
     */
    private final String html_img = "<p><img src=\"%s\" alt=\"\" style=\"width:100%% !important;\"/></p>";

    public String getHtml(){
        String preview = "";
        // A null or empty block list gives null rather than an empty string.
        if(null==previewBlock || previewBlock.size()==0){
            return null;
        }
        for(RichEditorBlock block : previewBlock){
            // Only blocks typed block_normal_text become text paragraphs; any other type is
            // written as an image. String.valueOf turns a null text or URL into the word null. For
            // example, the text a<b yields <p>a&lt;b</p>.
            if (TextUtils.equals(block.getBlockType(), "block_normal_text")) {
                preview+=String.format(html_text, TextUtils.htmlEncode(String.valueOf(block.getText())));
            } else {
                preview+=String.format(html_img, TextUtils.htmlEncode(String.valueOf(block.getImageUrl())));
            }
        }
        return TextUtils.isEmpty(preview) ? null:preview ;
    }
}
