/*
 * Holds the values for one row, imageId, imageId2, title and the soruSayisi string, with a getter
 * and setter for each and no other behaviour.
 */
package com.eltalor.kelimeezberleme.lite;

public class RowItemForTest {
	private int imageId;
	private String title;
    private String soruSayisi;
    private int imageId2;

    public String getSoruSayisi() {
        return soruSayisi;
    }

    public void setSoruSayisi(String soruSayisi) {
        this.soruSayisi = soruSayisi;
    }

    public int getImageId2() {
        return imageId2;
    }

    public void setImageId2(int imageId2) {
        this.imageId2 = imageId2;
    }

	/**
	 * sorusayisi is the third argument and image2 the fourth, so callers pass them in that order
	 * rather than in field order.
	 */
	public RowItemForTest(int imageId, String title, String sorusayisi, int image2) {
		this.imageId = imageId;
		this.title = title;
        this.imageId2 = image2;
        this.soruSayisi = sorusayisi;
	}
	public int getImageId() {
		return imageId;
	}
	public void setImageId(int imageId) {
		this.imageId = imageId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

}
