/*
 * Holds the two drawable resource IDs for one tutorial page and makes them Parcelable, so they can
 * travel inside fragment argument Bundles.
 */
package jwa.or.jp.valnoria.main.tutorial;

import android.os.Parcel;
import android.os.Parcelable;

public class TutorialImages implements Parcelable {
    int textImageID;
    int imgImageID;
    private TutorialImages(){}
    public TutorialImages(int textImageID , int imgImageID){
        this.textImageID = textImageID;
        this.imgImageID = imgImageID;
    }
    /**
     * Reads the fields in the same order that writeToParcel wrote them, text image first and then
     * picture image; changing one order without the other would swap the images.
     */
    protected TutorialImages(Parcel in) {
        textImageID = in.readInt();
        imgImageID = in.readInt();
    }

    public int getTextImageID() {
        return textImageID;
    }

    public int getImgImageID() {
        return imgImageID;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only two ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(textImageID);
        dest.writeInt(imgImageID);
    }

    /**
     * Used by Bundle when it reads a TutorialImages or a list of them back from a Parcel.
     */
    public static final Creator<TutorialImages> CREATOR = new Creator<TutorialImages>() {
        @Override
        public TutorialImages createFromParcel(Parcel in) {
            return new TutorialImages(in);
        }

        @Override
        public TutorialImages[] newArray(int size) {
            return new TutorialImages[size];
        }
    };
}
