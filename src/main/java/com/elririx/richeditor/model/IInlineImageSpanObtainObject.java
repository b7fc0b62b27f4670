package com.elririx.richeditor.model;

import java.io.Serializable;

/**
 * 获取InlineImageSpanObject的对象
 */

public interface IInlineImageSpanObtainObject extends Serializable {

}
