/*
 * Scales all views at 0.3, then makes a square thumbnail spanning the width and places the title
 * right below it.
 */
package com.galbefen.to.mp4.video.converter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_singitem {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		// Square thumbnail spanning the width with a small margin, title placed below it
		views.get("imganhnho").vw.setWidth((int)((1.0 * width) - (4.0 * scale)));
		views.get("imganhnho").vw.setLeft((int)(2.0 * scale));
		views.get("imganhnho").vw.setHeight(views.get("imganhnho").vw.getWidth());
		views.get("lbltieudenho").vw.setTop((int)(views.get("imganhnho").vw.getTop() + views.get("imganhnho").vw.getHeight()));
	}
}
