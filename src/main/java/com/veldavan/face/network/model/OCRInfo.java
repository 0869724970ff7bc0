package com.veldavan.face.network.model;

/**
 * What OCR read from a card: name and number as recognised (name, num), as the user confirmed them
 * (certName, certNo), and the card's box in the photo in pixels (as text).
 */
public class OCRInfo {
    public String name;
    public String num;
    public String certName;
    public String certNo;
    public String cardLeft;
    public String cardTop;
    public String cardWidth;
    public String cardHeight;
}
