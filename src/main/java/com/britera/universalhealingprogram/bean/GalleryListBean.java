package com.britera.universalhealingprogram.bean;

/**
 * Search result holder that the screens declare as a field; no member of it is used.
 */
public class GalleryListBean {
}
