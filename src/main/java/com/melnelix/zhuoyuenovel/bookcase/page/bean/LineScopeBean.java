/*
 * Carries one string with a float right bound and a float array. The setters keep the array
 * reference as given, so later changes to that array show through getScope.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.bean;

public class LineScopeBean {
    private float rightScope;
    private String content;
    private float [] scope;

    public float getRightScope() {
        return rightScope;
    }

    public void setRightScope(float rightScope) {
        this.rightScope = rightScope;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float[] getScope() {
        return scope;
    }

    public void setScope(float[] scope) {
        this.scope = scope;
    }
}
