/*
 * Maps an XML element named info to a record with an id, title, body, url, publish date, author id
 * and name, comment count and document type. The parser builds it through the empty constructor
 * and sets the private fields by reflection. Other code reads and changes it through plain getters
 * and setters.
 */
package com.zc.clb.mvp.model.api.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false makes parsing ignore child elements that have no matching field.
 */
@Root(name = "info", strict = false)
public class MyComment {
    @Element(name = "id")
    private Integer id;

    @Element(name = "title")
    private String title;

    @Element(name = "body")
    private String body;

    @Element(name = "url")
    private String url;

    @Element(name = "pubDate")
    private String pubDate;

    /**
     * Integer fields need numeric text. Because they are boxed, a value that was never set stays
     * null rather than 0.
     */
    @Element(name = "authoruid")
    private Integer authoruid;

    @Element(name = "authorname")
    private String authorname;

    @Element(name = "commentCount")
    private Integer commentCount;

    @Element(name = "documentType")
    private Integer documentType;


    /**
     * Needed by the parser, which fills fields after construction.
     */
    public MyComment() {
    }

    /**
     * Assigns all nine fields in declaration order. Any of them may be null.
     */
    public MyComment(Integer id, String title, String body, String url, String pubDate, Integer authoruid, String authorname, Integer commentCount, Integer documentType) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.url = url;
        this.pubDate = pubDate;
        this.authoruid = authoruid;
        this.authorname = authorname;
        this.commentCount = commentCount;
        this.documentType = documentType;
    }

    /**
     * Boxed getters can return null, so unboxing the result to int throws a NullPointerException
     * when the value is unset.
     */
    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }

    public String getPubDate() {
        return pubDate;
    }

    public Integer getAuthoruid() {
        return authoruid;
    }

    public String getAuthorname() {
        return authorname;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public Integer getDocumentType() {
        return documentType;
    }

    /**
     * Setters only assign and perform no validation.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public void setAuthoruid(Integer authoruid) {
        this.authoruid = authoruid;
    }

    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setDocumentType(Integer documentType) {
        this.documentType = documentType;
    }
}
