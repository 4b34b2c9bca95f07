package com.bridaria.model;

/**
 * Holds one news entry as parsed from the feed. The fields are package-visible, so code in this
 * package can read and set them without the accessors.
 */
public class NewsItem {

	String id;
	String headline;
	String image;
	String folderName;
	String createdAt;
	String categoryId;

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the headlines
	 */
	public String getHeadline() {
		// This never returns null. A null or empty headline becomes "", and anything else is
		// trimmed, so "  Title " reads as "Title".
		if (headline != null && headline.length() > 0) {
			return headline.trim();
		} else {
			return "";
		}
	}

	/**
	 * @param headline
	 *            the headlines to set
	 */
	public void setHeadline(String headline) {
		this.headline = headline;
	}

	/**
	 * @return the image
	 */
	public String getImage() {
		return image;
	}

	/**
	 * @param image
	 *            the image to set
	 */
	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * @return the folderName
	 */
	public String getFolderName() {
		return folderName;
	}

	/**
	 * @param folderName
	 *            the folderName to set
	 */
	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	/**
	 * @param categoryId
	 *            the categoryId to set
	 */
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	/**
	 * @return the createdAt
	 */
	public String getCreatedAt() {
		return createdAt;
	}

	/**
	 * @param createdAt
	 *            the createdAt to set
	 */
	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

}
