package com.elrivia.help.bean;

import java.io.Serializable;

public class CustomParamsBean implements Serializable {
}
