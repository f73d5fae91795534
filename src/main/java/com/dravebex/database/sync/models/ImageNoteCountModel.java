/*
 * Holds two int counts, ImageCount and NoteCount, as public fields with plain accessors; both
 * start at 0.
 */
package com.dravebex.database.sync.models;

public class ImageNoteCountModel {
    public int ImageCount;
    public int NoteCount;

    public int getImageCount() {
        return ImageCount;
    }

    public void setImageCount(int imageCount) {
        ImageCount = imageCount;
    }

    public int getNoteCount() {
        return NoteCount;
    }

    public void setNoteCount(int noteCount) {
        NoteCount = noteCount;
    }
}
