package ixneTor_2;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeyTemplates;

import java.security.GeneralSecurityException;

public enum minoNo_2 {
    hsbujOL_cakemerge("AES256_GCM");

    private final String templateName;

    minoNo_2(String templateName) {
        this.templateName = templateName;
    }

    public KeyTemplate L7mIYl0_cakemerge() throws GeneralSecurityException {
        return KeyTemplates.get(templateName);
    }
}
