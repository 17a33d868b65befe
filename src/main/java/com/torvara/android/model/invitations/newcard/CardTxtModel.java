/*
 * Describes one text block on a card. left, top, width and height give its box, content holds the
 * text, and textAlign, color, fontSize, wordSpace and maxLineNum shape how it is drawn. All ten
 * fields are strings passed through the accessors unchanged, and the class applies none of them.
 */
package com.torvara.android.model.invitations.newcard;

import unnamed.BaseModel;

public class CardTxtModel extends BaseModel {

    /**
     * Box values are text, so a caller must parse them before layout; nothing here checks that
     * they are numbers or non-negative.
     */
    private String left;
    private String top;
    private String width;
    private String height;
    private String content;
    private String textAlign;
    private String color;
    private String fontSize;
    private String wordSpace;
    /**
     * maxLineNum is also a string, so a line limit needs parsing before use; an unset value stays
     * null.
     */
    private String maxLineNum;


    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public String getWordSpace() {
        return wordSpace;
    }

    public void setWordSpace(String wordSpace) {
        this.wordSpace = wordSpace;
    }

    public String getMaxLineNum() {
        return maxLineNum;
    }

    public void setMaxLineNum(String maxLineNum) {
        this.maxLineNum = maxLineNum;
    }
}
