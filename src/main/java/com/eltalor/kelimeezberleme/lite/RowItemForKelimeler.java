/*
 * Plain data holder for one list row: two image resource ids, a title and a soruSayisi string, all
 * set by the constructor and changeable through getters and setters.
 */
package com.eltalor.kelimeezberleme.lite;

public class RowItemForKelimeler {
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
	 * The third argument fills soruSayisi and the fourth fills imageId2, which is not the order of
	 * the fields above.
	 */
	public RowItemForKelimeler(int imageId, String title, String soru, int image2) {
		this.imageId = imageId;
		this.title = title;
        this.imageId2 = image2;
        this.soruSayisi = soru;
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
