package com.elrivia.help.bean.mine;

public class BindBankCardParam {
}
