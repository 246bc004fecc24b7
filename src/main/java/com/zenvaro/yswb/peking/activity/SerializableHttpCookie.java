/*
 * Lets an OkHttp Cookie, which is not itself Serializable, be stored with Java serialization. Both
 * cookie fields are transient: writeObject writes the cookie's attributes one by one in a fixed
 * order, and readObject reads them back in that same order and rebuilds a Cookie into
 * clientCookie. getCookie prefers the rebuilt cookie, so a deserialized instance still returns a
 * usable cookie even though the constructor never ran.
 */
package com.zenvaro.yswb.peking.activity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * @Description: 可序列化的cookie <br>
 */
public class SerializableHttpCookie implements Serializable {
    /**
     * Fixed so that previously stored streams still match this class; changing it makes them
     * unreadable.
     */
    private static final long serialVersionUID = 6374381323722046732L;

    /**
     * Set only by the constructor; after deserialization it is null, because the constructor does
     * not run and transient fields are not restored.
     */
    private  transient  final Cookie cookie;
    /**
     * Set only by readObject, so it is non-null only on deserialized instances.
     */
    private transient Cookie clientCookie;

    public SerializableHttpCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    public Cookie getCookie() {
        Cookie bestCookie = cookie;
        if (clientCookie != null) {
            bestCookie = clientCookie;
        }
        return bestCookie;
    }

    /**
     * The write order must match readObject exactly; adding or reordering an attribute means
     * changing both methods together.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());
    }

    /**
     * The persistent flag is read last only to move past it in the stream, and is not passed to
     * the builder.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent标志，不参与重建
        in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);

        // The builder has no separate host-only setter, so the flag is restored by choosing
        // hostOnlyDomain or domain.
        builder  = hostOnly ? builder.hostOnlyDomain(domain):builder.domain(domain);

        builder = builder.path(path);
        if (secure) {
            builder = builder.secure();
        }

        if (httpOnly) {
            builder = builder.httpOnly();
        }
        clientCookie = builder.build();
    }
}
