/*
 * Converts Chinese text to pinyin through one shared pinyin4j output format. The format is set up
 * once when getInstance first builds the object and is reused by every getSelling call.
 */
package com.syrovio.app.student.view;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音 (pinyin4j): lower case, no tones, e.g. "李明" gives "liming". Other characters stay as
 * they are, so a non-empty name gives non-empty text.
 */
public class CharacterParser {

	private static CharacterParser instance;
	/**
	 * Case stays at pinyin4j's default; only tone and ü handling are set below.
	 */
	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private CharacterParser() {
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// WITH_V writes ü as v, so 绿 gives "lv".
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	public static synchronized CharacterParser getInstance() {
		if (instance == null) {
			instance = new CharacterParser();
		}
		return instance;
	}

	/** The pinyin of the text; "" for null. */
	public String getSelling(String chs) {
		if (chs == null) {
			return "";
		}
		try {
			// The empty separator runs the syllables together with nothing between them.
			return PinyinHelper.toHanYuPinyinString(chs, format, "", true);
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			// If pinyin4j rejects the format, the text comes back unchanged.
			return chs;
		}
	}
}
