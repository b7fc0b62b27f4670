/*
 * Holds a text body, a list of image URLs and a list of voice clips. Its static factory fills one
 * instance with fixed sample values for screens that need data without a server.
 */
package com.elrivia.help.bean.work;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试数据
 */
public class MockVideoPicture {
    private String content;
    private List<String> image;
    private List<VoiceBean> voice;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public List<VoiceBean> getVoice() {
        return voice;
    }

    public void setVoice(List<VoiceBean> voice) {
        this.voice = voice;
    }


    /**
     * Builds a new object and new lists on each call. Callers may add to or remove from the
     * returned lists without changing what later calls return. The result always has three images
     * and two voice clips, in the order added.
     */
    public static MockVideoPicture makeMock(){
        MockVideoPicture mockVideoPicture = new MockVideoPicture();
        mockVideoPicture.setContent("MockVideoPicture");

        List<String> imageList = new ArrayList<>();
        imageList.add("http://media.example/icon_1f888179578743309dc1e8bc0cd11d7d");
        imageList.add("http://media.example/icon_aa621aa3fab74e54aabbc89d4fcc3eda");
        imageList.add("http://media.example/icon_3ad9c57cb11645c5babc8f3782a66075");
        mockVideoPicture.setImage(imageList);

        List<VoiceBean> voiceBeans = new ArrayList<>();
        VoiceBean voiceBean1 = new VoiceBean();
        // The duration is passed as text such as "2.14", not as a number.
        voiceBean1.setDuration("2.14");
        voiceBean1.setUrl("http://media.example/icon_2_20201209143220");
        voiceBeans.add(voiceBean1);

        VoiceBean voiceBean2 = new VoiceBean();
        voiceBean2.setDuration("1.76");
        voiceBean2.setUrl("http://media.example/icon_0_20201209143220");
        voiceBeans.add(voiceBean2);

        mockVideoPicture.setVoice(voiceBeans);

        return mockVideoPicture;
    }
}
