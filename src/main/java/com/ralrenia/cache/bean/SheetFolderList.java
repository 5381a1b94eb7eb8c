package com.ralrenia.cache.bean;

/**
 * The user's folders that /api/folder/index returns.
 */
public class SheetFolderList extends ListEntity<SheetFolder> {
}
