package com.jalrarix.propertyconsultant.bean;

//access_token过期
public class TokenInvalidateBean {

}
