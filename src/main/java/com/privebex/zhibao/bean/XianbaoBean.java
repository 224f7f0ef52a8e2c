/*
 * Holds one page of deal tips: list holds the ListDTO entries, each with an id, a title, a title
 * image and a measuredState. ListDTO is also the base of CustomModel.TipInfoDTO, so live-room tip
 * messages carry the same fields.
 */
package com.privebex.zhibao.bean;

import java.util.List;

/**
 * One page of deal tips. measuredState: 1 recommended, 2 tested, -1 still being tested.
 */
public class XianbaoBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        /**
         * The fields are boxed, so a value that was never set reads as null rather than int's
         * default 0.
         */
        private Integer id;

        private String title;

        private String titleImg;

        private Integer measuredState;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleImg() {
            return titleImg;
        }

        public Integer getMeasuredState() {
            return measuredState;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleImg(String titleImg) {
            this.titleImg = titleImg;
        }

        public void setMeasuredState(Integer measuredState) {
            this.measuredState = measuredState;
        }
    }
}
