/*
 * String keys naming exercise template types. Each analysis key is its base key plus "_analysis",
 * so READING_ANALYSIS is "reading_analysis" and SHORT_DIALOGUE_ANALYSIS is
 * "short_dialogue_analysis".
 */
package com.zenvaro.yswb.peking.activity;

/**
 * All values are compile-time constants, concatenations included, so they are inlined into callers
 * and a change needs those callers recompiled. PASSAGES_DICTATION is "passage_dictation" in the
 * singular, which gives "passage_dictation_analysis". PASSAGES, TRANSLATION and WRITING have no
 * analysis key.
 */
public class ExerciseTemplateConsts {

    /**
     * 短对话
     */
    public static final String SHORT_DIALOGUE = "short_dialogue";
    /**
     * 短对话解析
     */
    public static final String SHORT_DIALOGUE_ANALYSIS = SHORT_DIALOGUE + "_analysis";
    /**
     * 长对话
     */
    public static final String LONG_DIALOGUE = "long_dialogue";
    /**
     * 长对话解析
     */
    public static final String LONG_DIALOGUE_ANALYSIS = LONG_DIALOGUE + "_analysis";
    /**
     * 听力短文
     */
    public static final String PASSAGES = "passages";
    /**
     * 短文听写
     */
    public static final String PASSAGES_DICTATION = "passage_dictation";
    /**
     * 短文听写解析
     */
    public static final String PASSAGES_DICTATION_ANALYSIS = PASSAGES_DICTATION + "_analysis";
    /**
     * 阅读
     */
    public static final String READING = "reading";
    /**
     * 阅读解析
     */
    public static final String READING_ANALYSIS = READING + "_analysis";
    /**
     * 阅读英译汉
     */
    public static final String TRANSLATION = "translation";
    /**
     * 完形填空
     */
    public static final String BANKED_CLOZE = "banked_cloze";
    /**
     * 完形填空解析
     */
    public static final String BANKED_CLOZE_ANALYSIS = BANKED_CLOZE + "_analysis";
    /**
     * 写作
     */
    public static final String WRITING = "writing";
    /**
     * 信息匹配
     */
    public static final String MESSAGE_MATCH = "message_match";
    /**
     * 信息匹配解析
     */
    public static final String MESSAGE_MATCH_ANALYSIS = MESSAGE_MATCH + "_analysis";

}
