/*
 * Groups static helpers for the app's integrity and credential checks: PIN strength rules, string
 * encryption and decryption, package signature and APK file hashing, root and instrumentation
 * probes, and a header-token check on network responses. The methods are mostly independent.
 * isStrongPin relies on isSequential, decrypt on deriveKey, and isSecondaryHashed on
 * isInstrumented. The public static token field is shared mutable state that verifyResponse
 * overwrites before comparing. Most methods catch their exceptions and return a fixed fallback
 * rather than throwing, so callers must read those return values as possible failure signals.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.jalretix.application.InternalHostActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Response;

public abstract class Hasher {
	static {
		StringDecoder.decode(-503911117659841L);
	}
	
	/**
	 * Holds the latest HMAC computed by verifyResponse and is replaced whenever a response takes
	 * the matching-header path.
	 */
	public static String token = StringDecoder.decode(-503971247201985L);
	public static String fallbackToken = StringDecoder.decode(-503975542169281L);

	/**
	 * Rejects, in order: null or shorter than limit, failing the pattern check, all characters
	 * equal, the whole string stepping up or down by one, and any digit occurring more than limit
	 * - 2 times. With limit 6, "123456" fails as ascending, while "121212" passes because 1 and 2
	 * each appear 3 times, under the cap of 4.
	 */
	public static boolean isStrongPin(String password, int limit) {
	    try {
	        if (password == null || password.length() < limit)
	            return false;

	        if (!password.matches(StringDecoder.decode(-503760793804481L)))
	            return false;

	        boolean allSame = true;
	        try {
	            char firstChar = password.charAt(0);
	            for (int i = 1; i < password.length(); i++) {
	                if (password.charAt(i) != firstChar) {
	                    allSame = false;
	                    break;
	                }
	            }
	        } catch (Exception e) {
	            // treated as all digits being the same
	        }

	        if (allSame)
	            return false;

	        if (isSequential(password, true))
	            return false;

	        if (isSequential(password, false))
	            return false;

	        // Sets the cap on repeats of one digit. For limit 4 it is 2, so "1121", with three 1s,
	        // is rejected here even though it passed the earlier checks.
	        int maxOccurrences = limit - 2;
	        int[] digitCount = new int[10];

	        for (char digit : password.toCharArray()) {
	            // This indexing stays in range only for '0' to '9'. Any other character indexes
	            // outside the ten slots and ends in the outer catch.
	            digitCount[digit - 48]++;
	        }
	        
	        boolean exceedsFrequencyLimit = false;
	        for (int count : digitCount) {
	            if (count > maxOccurrences) {
	                exceedsFrequencyLimit = true;
	                break;
	            }
	        }

	        return !exceedsFrequencyLimit;
	    } catch (Exception e) {
	    	return true;
	    }
	}

	/**
	 * Decodes Base64, then decrypts with a key from deriveKey over two InternalHostActivity values
	 * and a fixed IV taken from the bytes of a third. Any failure, such as bad Base64 or a wrong
	 * key, returns the input unchanged, so the result alone does not show whether decryption
	 * happened.
	 */
	public static String decrypt(String data) {
	    try {
	        byte[] encryptedData = Base64.decode(data, Base64.DEFAULT);

	        byte[] key = deriveKey(InternalHostActivity.tgrklmt, InternalHostActivity.krmeTyl);
	        SecretKeySpec secretKey = new SecretKeySpec(key, InternalHostActivity.gOlAseA());

	        Cipher cipher = Cipher.getInstance(InternalHostActivity.cInglt);
	        IvParameterSpec ivSpec = new IvParameterSpec(InternalHostActivity.orgInts.getBytes());
	        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);

	        byte[] decryptedData = cipher.doFinal(encryptedData);
	        return new String(decryptedData, StandardCharsets.UTF_8);
	    } catch (Exception e) {
	        return data;
	    }
	}
	
	/**
	 * The output is Base64 of the random IV followed by the cipher text and its 128-bit tag, so a
	 * reader must split off the first Defaults.maxItems bytes as the IV. On any exception the
	 * decoded fallback string is returned instead.
	 */
	public static String encrypt(String data) {
        String fallback = StringDecoder.decode(-501806583684801L);
	    try {
            byte[] iv = new byte[Defaults.maxItems];
            // A fresh random IV per call means equal inputs give different outputs.
            new SecureRandom().nextBytes(iv);

            String requestHash;
            // Reading index 9 also caches it in ConfigLoader.apiPath. If the array is absent or
            // too short, the previously cached value is used.
            try {
                requestHash = Defaults.hostNamesC[9];
                ConfigLoader.apiPath = requestHash;
            } catch (Exception e) {
                requestHash = ConfigLoader.apiPath;
            }

            // The key is the raw bytes of that string, so its byte length must suit the cipher or
            // init throws into the fallback.
            SecretKeySpec secretKey = new SecretKeySpec(
                    requestHash.getBytes(),
                    Defaults.hostNamesB[1]
            );

            Cipher cipher = Cipher.getInstance(Defaults.hostNamesA[1]);
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, gcmSpec);

            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            byte[] ciphertextWithIv = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, ciphertextWithIv, 0, iv.length);
            System.arraycopy(encrypted, 0, ciphertextWithIv, iv.length, encrypted.length);

            return Base64.encodeToString(ciphertextWithIv, Base64.DEFAULT);
        } catch (Exception e) {
            return fallback;
        }
    }
	
	/**
	 * Feeds every signing certificate into one digest in array order and hex-encodes the result,
	 * so it changes if any certificate or their order changes. It returns null if the package or
	 * the digest algorithm is unavailable.
	 */
	public static String getSignatureHash(Context context) {
	    try {
	        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
	        Signature[] signatures = packageInfo.signatures;
	        
	        MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(-502828785901249L));
	        for (Signature signature : signatures) {
	            digest.update(signature.toByteArray());
	        }
	        
	        byte[] hashBytes = digest.digest();
	        
	        StringBuilder hexString = new StringBuilder();
	        for (byte b : hashBytes) {
	        	// Masking with 0xFF stops sign extension, and single-digit results are
	        	// zero-padded: byte 0x0A gives "a", written as "0a", and byte -1 gives "ff".
	        	String hex = Integer.toHexString(b & 0xFF);
	        	if (hex.length() == 1) {
	        		hexString.append('0');
	        	}
	        	hexString.append(hex);
	        }
	        
	        return hexString.toString();
	    } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
	        return null;
	    }
	}
	
	/**
	 * Password-based derivation with token as the password, the bytes of staticKey as the salt, 10
	 * iterations and a 256-bit (32-byte) output. An unsupported algorithm or spec yields an empty
	 * array; SecretKeySpec rejects an empty key, so decrypt then returns its input.
	 */
	public static byte[] deriveKey(String token, String staticKey) {
	    try {
	        SecretKeyFactory factory = SecretKeyFactory.getInstance(InternalHostActivity.degitjd);
	        PBEKeySpec spec = new PBEKeySpec(token.toCharArray(), staticKey.getBytes(), 10, 256); 
	        factory.generateSecret(spec).getEncoded();
	        return  factory.generateSecret(spec).getEncoded();
	    } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
	        return new byte[0];
	    }
	}
	
	/**
	 * Runs two probes. The first runs a command built around this process id and searches its
	 * lowercased output for a marker. The second tries to bind local port 27042 and treats a
	 * failed bind as detection. Failure to start or wait on the command returns false.
	 */
	public static boolean isInstrumented() {
		final int myPid = android.os.Process.myPid();
		try {
			Process process = Runtime.getRuntime().exec(
					StringDecoder.decode(-501810878652097L) + myPid + StringDecoder.decode(-501858123292353L));
			
	        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
	        final StringBuffer output = new StringBuffer();
	        final char[] buffer = new char[4096];
	        int read;
	        while ((read = reader.read(buffer)) > 0) {
	        	output.append(buffer, 0, read);
	        }
	        reader.close();

	        // Waits only after the output is fully drained, so the child process cannot stall on a
	        // full pipe.
	        process.waitFor();

	        if (output.toString().toLowerCase().contains(StringDecoder.decode(-501875303161537L))) {
	            return true;
	        }

	        try {
	        	// Binding succeeds only if nothing else holds the port, and the socket is closed
	        	// at once so the probe leaves nothing open.
	        	new ServerSocket(27042).close();
		    	return false;
		    } catch (IOException e) {
		    	return true;
		    }
	    } catch (IOException e) {
	    	return false;
	    } catch (InterruptedException e) {
	    	return false;
	    }
	}
	
	/**
	 * Converts two hex characters per byte, high nibble first, so "1f" gives 0x1F. With an odd
	 * length the last character is dropped: the array has len/2 slots, and the throw on the
	 * missing pair returns the already filled array. Null input returns null.
	 */
	public static byte[] hexToBytes(String hexString) {
		byte[] data = null;
		try {
			int len = hexString.length();
			data = new byte[len / 2];
		    for (int i = 0; i < len; i += 2) {
		    	data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
		        	+ Character.digit(hexString.charAt(i + 1), 16));
		    }
		    return data;
		} catch (Exception e) {
			return data;
		}
	}

	/**
	 * Runs one command and rejoins its output lines with a separator, then splits them back into a
	 * list. It returns true if any line contains any of the three trace strings. A failed command
	 * gives an empty list and so false.
	 */
	public static boolean isDeviceRooted() {
	    String[] knownRootingTraces = {
            	StringDecoder.decode(-501901072965313L),
            	StringDecoder.decode(-501956907540161L),
            	StringDecoder.decode(-502012742115009L)
            };
	    
	    List<String> output;
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(-502064281722561L));
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            StringBuilder log=new StringBuilder();
            while ((line = reader.readLine()) != null) {
            	log.append(line).append(StringDecoder.decode(-502077166624449L));
            }
            reader.close();
            output = Arrays.asList(log.toString().split(StringDecoder.decode(-502090051526337L)));
        } catch (IOException e) {
        	output = Arrays.asList();
        }
	    
		for(String line : output) {
		    for (String aKnownRootingTraces : knownRootingTraces) {
		        if (line.contains(aKnownRootingTraces)) {
		            return true;
		        }
		    }
		}
	    return false;
	}
	
	/**
	 * Requires every adjacent pair to differ by exactly +1 (ascending) or -1 (descending), so
	 * "1234" and "4321" match but "1235" and "901" do not. Strings of length 0 or 1 match because
	 * the loop never runs.
	 */
	public static boolean isSequential(String password, boolean ascending) {
		try {
			for (int i = 0; i < password.length() - 1; i++) {
			    int currentDigit = Character.getNumericValue(password.charAt(i));
			    int nextDigit = Character.getNumericValue(password.charAt(i + 1));
			    if (ascending) {
			        if (nextDigit - currentDigit != 1)
			            return false;
			    } else {
			        if (currentDigit - nextDigit != 1)
			            return false;
			    }
			}
			return true;
		} catch (Exception e) {
			return true;
		}
	}
	
	/**
	 * Requires two headers, one carrying the expected token; a missing header or a non-String body
	 * ends in the catch and returns Constants.flags[0]. Only when the second header equals
	 * Constants.stringValues[0], ignoring case, is the body processed with the optional third
	 * header or its default. The result is HMACed with the API key into the shared token and
	 * compared case-insensitively with the expected token.
	 */
	public static boolean verifyResponse(Response paramResponse) {
		boolean res = Constants.flags[0];
		
		StringDecoder.decode(-503777973673665L);
		StringDecoder.decode(-503782268640961L);
		StringDecoder.decode(-503786563608257L);
		
	
		String str1 = Constants.stringValues[1];
		try {
			okhttp3.Headers localHeaders = paramResponse.raw().headers();
			String expectedToken = localHeaders.get(Defaults.hostKeyE);
			Objects.requireNonNull(expectedToken);
			String str2 = localHeaders.get(StringDecoder.decode(-503790858575553L));
			Objects.requireNonNull(str2);
			
			String str3 = paramResponse.raw().headers().get(StringDecoder.decode(-503850988117697L));
			
			if (str3 == null) {
				str3 = StringDecoder.decode(-503881052888769L);
			}
			
			String str4 = InternalHostActivity.processHv((String) paramResponse.body(), str3);
			
			List<String> stringSorted = StringUtils.sortedItems;

			if (str2.toString().equalsIgnoreCase(Constants.stringValues[0]))
			{
				try {
					// If the HMAC throws, the comparison below uses whatever token held before,
					// either its class-load value or one set by an earlier response.
					Hasher.token = HmacUtil.hmac(str4, ConfigLoader.getApiKey());
				} catch (Exception localException) {
					// keeps the previous token
				}
				
				return token.equalsIgnoreCase(expectedToken) ? Constants.flags[0] : Constants.flags[1];
			}
			
			return res;
		} catch (Exception localException) {
			return res;
		}
	}

	/**
	 * Hash of the installed APK (SHA-256 hex), compared with expectedHash by the splash screen.
	 */
	public static String expectedHash = "";

	/**
	 * Streams the installed package file in 8 KB chunks rather than loading it whole. It returns
	 * 64 lowercase hex characters, or null if the file cannot be read.
	 */
	public static String getHash(Context context) {
		try (java.io.InputStream in = new java.io.FileInputStream(context.getPackageCodePath())) {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) > 0) {
				digest.update(buffer, 0, read);
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : digest.digest()) {
				hex.append(String.format("%02x", b & 0xFF));
			}
			return hex.toString();
		} catch (IOException | NoSuchAlgorithmException e) {
			return null;
		}
	}

	/**
	 * A hooking framework loaded in this process.
	 */
	public static boolean isPrimaryHashed() {
		// Looks each name up without initializing the class, so no static code of a found class
		// runs. LinkageError is caught too, since a class that is present but broken can fail to
		// link. The first name found returns true.
		for (String name : new String[] {"de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS$2"}) {
			try {
				Class.forName(name, false, Hasher.class.getClassLoader());
				return true;
			} catch (ClassNotFoundException | LinkageError e) {
				// not loaded
			}
		}
		return false;
	}

	/**
	 * An instrumentation agent in this process or listening on its port.
	 */
	public static boolean isSecondaryHashed() {
		// Gives the same result as isInstrumented and repeats its command run and port probe on
		// every call.
		return isInstrumented();
	}
}
