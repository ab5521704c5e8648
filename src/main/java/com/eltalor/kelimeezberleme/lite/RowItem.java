package com.eltalor.kelimeezberleme.lite;

/**
 * Holder for one row of the topic lists: an image, a title and a second image.
 */
public class RowItem {
	private int imageId;
	private String title;
    private int imageId2;

	public RowItem(int imageId, String title, int image2) {
		this.imageId = imageId;
		this.title = title;
        this.imageId2 = image2;
	}
	public int getImageId() {
		return imageId;
	}
	public String getTitle() {
		return title;
	}
    public int getImageId2() {
        return imageId2;
    }

}
