/*
 * Models a paged category listing: meta carries the paging counters and data carries the
 * categories. Each category has a parent, sub-categories and two question lists. All classes
 * expose only public fields; twos is the one field that Gson's SerializedName maps from a
 * differently named key, published_questions. Categorie defines value equality over a subset of
 * its fields, and each class has a toString that prints its fields.
 */
package com.selleno.aventon.network.parameter.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * 实体类，描述
 */
public class CategoriesBean {

    /**
     * Paging counters for this page of results.
     */
    public Meta meta;
    /**
     * Categories on this page; toString labels this field as categories rather than data.
     */
    public List<Categorie> data;

    @Override
    public String toString() {
        return "CategoriesBean{" +
                "meta=" + meta +
                ", categories=" + data +
                '}';
    }

    /**
     * Paging state as plain ints, so any counter absent from the input stays 0.
     */
    public static class Meta {
        /**
         * current : 1
         * limit : 10
         * total_pages : 1
         * total_count : 6
         */

        public int current;
        public int limit;
        public int total_pages;
        public int total_count;

        @Override
        public String toString() {
            return "Meta{" +
                    "current=" + current +
                    ", limit=" + limit +
                    ", total_pages=" + total_pages +
                    ", total_count=" + total_count +
                    '}';
        }
    }

    /**
     * sub_categories, draft_questions, url and parent are filled in but left out of equals and
     * hashCode.
     */
    public static class Categorie {
        /**
         * id : 437503
         * name : Test forum 4 - 2
         * codename : qid-2
         * accessibility : 1
         * description :
         * published_questions : []
         * sub_categories : [{"id":437637,"name":"Test sub category 6","codename":"sq-6","accessibility":1,"description":"Description for Sub category 6"},{"id":437636,"name":"Test sub category 5","codename":"sq-5","accessibility":1,"description":"Description for Sub category 5"}]
         * draft_questions : []
         * url : https://api.helpjuice.com/api/v3/categories/qid-2.json
         * parent : {"id":0,"name":"Automation"}
         */
        public long id;
        public String name;
        public String codename;
        public int accessibility;
        public String description;

        public String url;
        public Parent parent;

        public List<SubCategorie> sub_categories;
        /**
         * Uses the same Question type as the published list held in twos.
         */
        public List<Question> draft_questions;

        /**
         * twos holds the category's published_questions.
         */
        @SerializedName("published_questions")
        public List<Question> twos;

        /**
         * Two categories are equal when id, accessibility, name, codename, description and twos
         * all match. Objects.equals treats two nulls as equal, and List.equals compares elements
         * one by one in order.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Categorie categorie = (Categorie) o;
            return id == categorie.id && accessibility == categorie.accessibility && Objects.equals(name, categorie.name) && Objects.equals(codename, categorie.codename) && Objects.equals(description, categorie.description) && Objects.equals(twos, categorie.twos);
        }

        @Override
        public int hashCode() {
            // Hashes exactly the fields that equals compares, so equal categories get equal hash
            // codes in hash-based sets and maps.
            return Objects.hash(id, name, codename, accessibility, description, twos);
        }


        @Override
        public String toString() {
            return "Categorie{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", codename='" + codename + '\'' +
                    ", accessibility=" + accessibility +
                    ", description='" + description + '\'' +
                    ", published_questions=" + twos +
                    ", sub_categories=" + sub_categories +
                    ", draft_questions=" + draft_questions +
                    ", url='" + url + '\'' +
                    ", parent=" + parent +
                    '}';
        }
    }

    /**
     * A category's parent, reduced to an id and a name.
     */
    public static class Parent {
        /**
         * id : 0
         * name : Automation
         */

        public long id;
        public String name;

        @Override
        public String toString() {
            return "Parent{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * Has the same scalar fields as Categorie, without the nested lists, url or parent.
     */
    public static class SubCategorie {
        /**
         * id : 437637
         * name : Test sub category 6
         * codename : sq-6
         * accessibility : 1
         * description : Description for Sub category 6
         */

        public long id;
        public String name;
        public String codename;
        public int accessibility;
        public String description;

        @Override
        public String toString() {
            return "SubCategorie{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", codename='" + codename + '\'' +
                    ", accessibility=" + accessibility +
                    ", description='" + description + '\'' +
                    '}';
        }
    }

    /**
     * Question summary with an id, name, view count and url.
     */
    public static class Question {

        public long id;
        public String name;
        public int views;
        public String url;

        @Override
        public String toString() {
            return "Question{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", views=" + views +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
