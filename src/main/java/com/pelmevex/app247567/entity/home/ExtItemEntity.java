package com.pelmevex.app247567.entity.home;

import java.util.List;

/**
 * The extra info of a dating home page: the user's declaration and tags.
 */
public class ExtItemEntity {
    public String declaration;
    public List<String> tags;

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
