/*
 * Static helpers for the UI: turning a picker result into a file path, building permission prompt
 * texts, closing the keyboard, and drawing a random subset from a list. The two random-subset
 * methods share one algorithm for different element types.
 */
package com.ixrotra.wallpaper10.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.ixrotra.wallpaper10.entitys.Audio;
import com.ixrotra.wallpaper10.entitys.WallpaperEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class VTBStringUtils {

    /**
     * content URIs are resolved to a file path through PictureFileUtils; any other path is
     * returned unchanged.
     */
    public static String getPictureSelectorPath(Context context, LocalMedia localMedia) {
        if (PictureMimeType.isContent(localMedia.getPath())) {
            return PictureFileUtils.getPath(context, Uri.parse(localMedia.getPath()));
        } else {
            return localMedia.getPath();
        }
    }

    /**
     * Keys are permission names and values are the explanations shown with each request; both
     * storage permissions map to the same text. A new map is built on every call.
     */
    public static Map<String, String> getPersmissionsPrompt(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "存储权限--\n  " +
                "用于在视频和图片编辑等场景中读取和写入相册和文件内容\n" +
                "\n" +
                "\n");
        map.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限--\n  " +
                "用于在视频和图片编辑等场景中读取和写入相册和文件内容\n" +
                "\n" +
                "\n");
        map.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限--\n  " +
                "用于获取定位\n" +
                "\n" +
                "\n");
        map.put(Manifest.permission.CAMERA, "相机权限--\n  " +
                "通过相机拍照获取需要的照片\n" +
                "\n" +
                "\n");
        return map;
    }

    public static void closeSoftKeyboard(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // context must be an Activity, or the cast throws ClassCastException. Nothing happens when
        // no view in it has focus.
        if (manager != null && ((Activity) context).getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 从集合中随机提取N个数据
     *
     * @param list
     * @param n
     * @return
     */
    public static List<Audio> getRandomData(List<Audio> list, int n) {
        // Null or empty input yields a new empty list. When n is at least the list size, the same
        // list instance is returned, not a copy. An n of zero or less yields an empty list.
        List<Audio> newList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return newList;
        }
        Random random = new Random();
        int length = list.size();
        if (n >= length) {
            return list;
        }
        List<Integer> randomSub = new ArrayList<>();
        // Indices are drawn until n distinct ones are collected, rejecting repeats. Example: with
        // size 5 and n 3, draws of 4, 1, 4, 0 keep [4, 1, 0] and return elements 4, 1 and 0 in
        // that order.
        while (randomSub.size() < n) {
            int i = random.nextInt(length);
            if (!randomSub.contains(i)) {
                randomSub.add(i);
            }
        }
        for (Integer i : randomSub) {
            Audio value = list.get(i);
            newList.add(value);
        }

        return newList;
    }

    /**
     * 从集合中随机提取N个数据
     *
     * @param list
     * @param n
     * @return
     */
    public static List<WallpaperEntity> getRandomWallpaper(List<WallpaperEntity> list, int n) {
        // Follows the same rules as getRandomData: an empty list for null or empty input, the
        // original list when n >= size, and otherwise n distinct elements in draw order.
        List<WallpaperEntity> newList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return newList;
        }
        Random random = new Random();
        int length = list.size();
        if (n >= length) {
            return list;
        }
        List<Integer> randomSub = new ArrayList<>();
        while (randomSub.size() < n) {
            int i = random.nextInt(length);
            if (!randomSub.contains(i)) {
                randomSub.add(i);
            }
        }
        for (Integer i : randomSub) {
            WallpaperEntity value = list.get(i);
            newList.add(value);
        }

        return newList;
    }
}
