/*
 * Enum of Tink key template names; getKeyTemplate looks up the stored name with KeyTemplates.get,
 * which throws GeneralSecurityException when no template is registered under that name.
 */
package ixneTor_2;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeyTemplates;

import java.security.GeneralSecurityException;

public enum AeadTemplate {
    hsbujOL_cakemerge("AES256_GCM");

    private final String templateName;

    AeadTemplate(String templateName) {
        this.templateName = templateName;
    }

    public KeyTemplate getKeyTemplate() throws GeneralSecurityException {
        return KeyTemplates.get(templateName);
    }
}
