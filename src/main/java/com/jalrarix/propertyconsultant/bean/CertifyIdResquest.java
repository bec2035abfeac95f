/*
 * Holds cartname and cartno, the same names that getCertifyId sends as query keys. Values are
 * stored as given, with no checks.
 */
package com.jalrarix.propertyconsultant.bean;

public class CertifyIdResquest {
    private String cartname;
    private String cartno;

    public String getCartname() {
        return cartname;
    }

    public void setCartname(String cartname) {
        this.cartname = cartname;
    }

    public String getCartno() {
        return cartno;
    }

    public void setCartno(String cartno) {
        this.cartno = cartno;
    }
}
