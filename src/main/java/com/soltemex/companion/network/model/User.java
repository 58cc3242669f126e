package com.soltemex.companion.network.model;

/**
 * An account. Gson turns it into the sign-up body, so the field names are the keys the
 * registration endpoint reads; fields left null are not sent.
 */
public class User {

    /**
     * Server id, known after sign-in. It is not part of the sign-up body.
     */
    private transient long id;

    private String username;

    private String email;

    private String password;

    private String language;

    private String newsletter;

    public User(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public User(long id, String username, String email) {
        this.id = id;
        this.username = username;
        this.email = email;
    }

    public User(String username, String email, String password, String language, String newsletter) {
        this.username = username;
        this.email = email;
        this.password = password;
        this.language = language;
        this.newsletter = newsletter;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
