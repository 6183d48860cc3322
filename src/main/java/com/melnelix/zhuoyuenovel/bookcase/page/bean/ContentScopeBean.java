/*
 * Holds a list of float arrays next to a list of text entries, where each entry pairs a string
 * with a float position. The getters and setters only store and return the list references they
 * are given, with no copying or checks.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.bean;

import java.util.ArrayList;

public class ContentScopeBean {
    private ArrayList<float[]> scopes;
    private ArrayList<ContentBean> strings;

    public ArrayList<float[]> getScope() {
        return scopes;
    }

    public void setScope(ArrayList<float[]> scope) {
        this.scopes = scope;
    }

    public ArrayList<ContentBean> getStrings() {
        return strings;
    }

    public void setStrings(ArrayList<ContentBean> strings) {
        this.strings = strings;
    }

    /**
     * One text entry: a string and the float position it belongs at. linePosition reads 0 until it
     * is set, and content reads null.
     */
    public static class ContentBean {
        String content;
        float linePosition;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public float getLinePosition() {
            return linePosition;
        }

        public void setLinePosition(float linePosition) {
            this.linePosition = linePosition;
        }
    }
}
