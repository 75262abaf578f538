package com.selrovik.creatrix.library.model;

/**
 * Answer of a user's book history: code, message, the user under "User" and the loans under "catalog".
 */
public class UserDueResponse extends UserDueResponseData {
}
